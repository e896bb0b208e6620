package com.bytedance.awemeopen.biz.carplay.base.arch;

/**
 * A LiveEvent whose value can be set from outside.
 */
public class MutableLiveEvent<T> extends LiveEvent<T> {

    public MutableLiveEvent() {
        super();
    }

    public MutableLiveEvent(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
