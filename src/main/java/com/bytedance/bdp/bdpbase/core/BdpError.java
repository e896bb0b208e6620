/*
 * Carries an integer error code and a message, and passes them across Android process or component
 * boundaries as a Parcelable. writeToParcel writes the code and then the message, and the Parcel
 * constructor reads them back in that same order.
 */
package com.bytedance.bdp.bdpbase.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class BdpError implements Parcelable {
    public static final Parcelable.Creator<BdpError> CREATOR = new Parcelable.Creator<BdpError>() {
        @Override
        public BdpError createFromParcel(Parcel parcel) {
            return new BdpError(parcel);
        }

        @Override
        public BdpError[] newArray(int size) {
            return new BdpError[size];
        }
    };
    private int code;
    private String msg;

    public BdpError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. A null message read from the parcel
     * becomes an empty string, while the (int, String) constructor keeps a null as given.
     */
    public BdpError(Parcel parcel) {
        this.code = parcel.readInt();
        String msg = parcel.readString();
        this.msg = msg == null ? "" : msg;
    }

    /**
     * Builds a fresh error from the arguments alone, so nothing from this instance is carried
     * over.
     */
    public final BdpError copy(int code, String msg) {
        return new BdpError(code, msg);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two errors are equal when their codes match and the message is ignored, so (1, "a") equals
     * (1, "b").
     */
    public boolean equals(Object other) {
        if(this != other) {
            boolean equal;
            if(other instanceof BdpError) {
                if(this.code == ((BdpError)other).code) {
                    equal = true;
                } else {
                    equal = false;
                }
            } else {
                equal = false;
            }

            if(!equal) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returning the code itself keeps hashCode consistent with equals, since both look only at the
     * code.
     */
    public int hashCode() {
        return this.code;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    /**
     * For code 5 and message "x" this gives "code:5, msg:x", and a null message prints as "null".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("code:");
        builder.append(String.valueOf(this.code));
        builder.append(", msg:");
        builder.append(this.msg);
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
        parcel.writeString(this.msg);
    }
}
