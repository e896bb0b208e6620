/*
 * Registers the Keva-backed storage implementation as the CubeStorageService and hands out
 * repositories by name and mode.
 */
package com.bytedance.auto.lite.infra.impls.keva

import com.bytedance.auto.lite.serviceapi.storage.CubeStorageMode
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/*
 * desc   : 键值存储 impl
 */
@BdpServiceImpl(
    services = [CubeStorageService::class],
    priority = -9
)
class CubeStorageServiceImpl : CubeStorageService {

    override fun getRepo(repoName: String, @CubeStorageMode mode: Int): CubeStorageRepo {
        // A new repo object is built on every call; nothing is cached here.
        return CubeStorageRepoImpl(repoName, mode)
    }
}
