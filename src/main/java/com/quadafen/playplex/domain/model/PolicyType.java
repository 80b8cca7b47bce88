/*
 * Names the kinds of policy document the app distinguishes, with UNKNOWN as a catch-all, and lets
 * each constant pass through an Android Parcel as its ordinal.
 */
package com.quadafen.playplex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum PolicyType implements Parcelable {
    TERMS_CONDITIONS,
    CLOSED_CAPTIONS,
    PRIVACY_POLICY,
    PRIVACY_POLICY_CHANGES,
    PRIVACY_POLICY_FAQ,
    COPYRIGHT_NOTICE,
    AD_CHOICES_DISCLOSURE,
    TV_RATINGS,
    REFUND_FAQ,
    UNKNOWN;

    public static final Parcelable.Creator<PolicyType> CREATOR = new Parcelable.Creator<PolicyType>() {
        @Override
        public PolicyType createFromParcel(Parcel in) {
            // Indexes values() with the int that writeToParcel stored, so inserting or reordering
            // constants changes which type a parcelled number decodes to, and an int outside 0 to
            // 9 throws.
            return PolicyType.values()[in.readInt()];
        }

        @Override
        public PolicyType[] newArray(int size) {
            return new PolicyType[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
