/*
 * Represents a plan record as nine String fields and makes it Parcelable so the whole record can
 * be handed between Android components. writeToParcel and the Parcel constructor form a pair. The
 * writer emits the fields in one fixed order, the reader consumes them in that same order, and
 * CREATOR connects the framework to that reader. The regular constructor and the setters touch no
 * parcel state.
 */
package com.solbetor.orangewallet.NetworkModel;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanModel implements Parcelable {
    private String Id,PlanName,PlanAmount,BuisnessVolume,CreateDate,
            ProductId,CappingAmount,IsDelete,Deleteddate;
    public PlanModel(String id, String planName, String planAmount, String buisnessVolume,
                     String createDate, String productId, String cappingAmount, String isDelete,
                     String deleteddate) {
        Id = id;
        PlanName = planName;
        PlanAmount = planAmount;
        BuisnessVolume = buisnessVolume;
        CreateDate = createDate;
        ProductId = productId;
        CappingAmount = cappingAmount;
        IsDelete = isDelete;
        Deleteddate = deleteddate;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getPlanAmount() {
        return PlanAmount;
    }

    public void setPlanAmount(String planAmount) {
        PlanAmount = planAmount;
    }

    public String getBuisnessVolume() {
        return BuisnessVolume;
    }

    public void setBuisnessVolume(String buisnessVolume) {
        BuisnessVolume = buisnessVolume;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getCappingAmount() {
        return CappingAmount;
    }

    public void setCappingAmount(String cappingAmount) {
        CappingAmount = cappingAmount;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    public String getDeleteddate() {
        return Deleteddate;
    }

    public void setDeleteddate(String deleteddate) {
        Deleteddate = deleteddate;
    }

    /**
     * This order is the parcel layout. Adding, removing or reordering a write without mirroring it
     * in the Parcel constructor shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.PlanName);
        dest.writeString(this.PlanAmount);
        dest.writeString(this.BuisnessVolume);
        dest.writeString(this.CreateDate);
        dest.writeString(this.ProductId);
        dest.writeString(this.CappingAmount);
        dest.writeString(this.IsDelete);
        dest.writeString(this.Deleteddate);
    }

    /**
     * Reads strings back by position. For a plan written with Id "7" and PlanName "Gold", the
     * first readString puts "7" into Id and the second puts "Gold" into PlanName. Had the writer
     * swapped them, Id would hold "Gold" and no error would be raised.
     */
    protected PlanModel(Parcel in) {
        this.Id = in.readString();
        this.PlanName = in.readString();
        this.PlanAmount = in.readString();
        this.BuisnessVolume = in.readString();
        this.CreateDate = in.readString();
        this.ProductId = in.readString();
        this.CappingAmount = in.readString();
        this.IsDelete = in.readString();
        this.Deleteddate = in.readString();
    }

    /**
     * The framework finds this static field by name when unparcelling. createFromParcel delegates
     * to the protected constructor, and newArray returns slots that start null.
     */
    public static final Parcelable.Creator<PlanModel> CREATOR = new Parcelable.Creator<PlanModel>() {
        @Override
        public PlanModel createFromParcel(Parcel source) {
            return new PlanModel(source);
        }

        @Override
        public PlanModel[] newArray(int size) {
            return new PlanModel[size];
        }
    };

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
