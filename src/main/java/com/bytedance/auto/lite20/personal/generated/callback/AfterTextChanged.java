package com.bytedance.auto.lite20.personal.generated.callback;

/**
 * Forwards each text change with a fixed source id, so one Listener can serve several views.
 */
public final class AfterTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg);
    }
    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(android.text.Editable callbackArg) {
        mListener._internalCallbackAfterTextChanged(mSourceId, callbackArg);
    }
}
