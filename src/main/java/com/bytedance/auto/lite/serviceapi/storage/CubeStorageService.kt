/*
 * Declares a service that hands out a key-value storage repository per key, with an integer mode
 * defaulting to 0.
 */
package com.bytedance.auto.lite.serviceapi.storage

import com.bytedance.bdp.bdpbase.annotation.BdpService
import com.bytedance.bdp.bdpbase.service.IBdpService

@BdpService(title = "KV 存储" , desc = "宿主KV存储能力，字节内部一般接KEVA", category = "存储")
interface CubeStorageService : IBdpService {

    fun getRepo(key:String,@CubeStorageMode mode: Int=0):CubeStorageRepo
}
