package com.bytedance.awemeopen.biz.carplay.base.arch

/**
 * A LiveEvent whose value can be set from outside.
 */
open class MutableLiveEvent<T> : LiveEvent<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    public override fun setValue(value: T) {
        super.setValue(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }
}
