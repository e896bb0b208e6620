/*
 * Holds an author's profile from JSON and makes it Parcelable. writeToParcel and the CREATOR
 * companion work as a pair: four strings and then the follow status are written and read in one
 * fixed order, so a change to one side needs the same change to the other.
 */
package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.auto.lite20.uishell.util.UgcUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthorInfo(
    @Expose
    @SerializedName("name")
    val name: String = "",
    @Expose
    @SerializedName("user_id")
    val userId: String = "",
    @Expose
    @SerializedName("user_type")
    val userType: String = "",
    @Expose
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    @Expose
    @SerializedName("follow_status")
    var followStatus: Int = 0,
) : Parcelable {

    /**
     * Passes the current followStatus to UgcUtil.isFollow, so the answer can change after
     * construction because followStatus is a var.
     */
    fun isFollow(): Boolean = UgcUtil.isFollow(followStatus)

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(userId)
        parcel.writeString(userType)
        parcel.writeString(avatarUrl)
        parcel.writeInt(followStatus)
    }

    override fun toString(): String {
        return "AuthorInfo(name='$name', userId='$userId', userType='$userType', avatarUrl='$avatarUrl', followStatus=$followStatus)"
    }

    companion object CREATOR : Parcelable.Creator<AuthorInfo> {
        /**
         * The non-null assertions hold because writeToParcel writes only non-null strings.
         */
        override fun createFromParcel(parcel: Parcel) = AuthorInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<AuthorInfo?> = arrayOfNulls(size)
    }
}
