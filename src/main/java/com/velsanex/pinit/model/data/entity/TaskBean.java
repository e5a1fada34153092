/*
 * Records one processing task as a row in the Room table tasks, keyed by the public id field, and
 * passes it between components as a Parcelable. It carries image settings such as brightness,
 * color temperature and their raw values, crop bounds, rotation and quality, plus picture and
 * upload counters. Only the setters for picture count, upload count, first picture path, upload
 * status and product name notify bound views. Equality and hashing use pid, not the table key id,
 * so two rows with different ids but the same pid compare equal.
 */
package com.velsanex.pinit.model.data.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

@Entity(tableName = "tasks")
public class TaskBean extends BaseObservable implements Parcelable {
    /**
     * Room's primary key; it is null after the no-arg constructor, so set it before inserting.
     */
    @NonNull
    @PrimaryKey
    public String id;
    /**
     * Basis of equals and hashCode; while it is null, this task equals no task, itself included.
     */
    private String pid;
    private String uid;
    private int taskStatus;
    private String description;
    private int brightness;
    private int colorTemperature;
    private int rawBrightness;
    private int rawColorTemperature;
    private int picNumber;
    private int uploadNumber;
    private String firstPicPath;
    private int lightType;
    private int renderType;
    private int cropLeft;
    private int cropTop;
    private int cropRight;
    private int cropBottom;
    private int disposeNumber;
    private int rotation;
    private String productName;
    /**
     * Not stored by Room, so rows loaded from the table start at 4; the parcel does carry it.
     */
    @Ignore
    private int uploadStatus = 4;
    private int imageQuality;

    public TaskBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, then seventeen ints, then
     * productName. A new field must be added at the same position in both methods.
     */
    public TaskBean(Parcel in) {
        id = in.readString();
        pid = in.readString();
        uid = in.readString();
        firstPicPath = in.readString();
        description = in.readString();
        taskStatus =in.readInt();
        brightness =in.readInt();
        colorTemperature =in.readInt();
        rawBrightness =in.readInt();
        rawColorTemperature =in.readInt();
        picNumber =in.readInt();
        uploadNumber =in.readInt();
        lightType =in.readInt();
        renderType =in.readInt();
        cropLeft =in.readInt();
        cropTop =in.readInt();
        cropRight =in.readInt();
        cropBottom =in.readInt();
        disposeNumber =in.readInt();
        rotation =in.readInt();
        uploadStatus =in.readInt();
        imageQuality =in.readInt();
        productName = in.readString();

    }

    /**
     * Android looks up this public static field by its name to rebuild tasks from a parcel.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getBrightness() {
        return brightness;
    }

    /**
     * Plain setters like this one send no change notice. Views bound to such values show a new
     * value only when the binding is evaluated again.
     */
    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(int colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public int getRawBrightness() {
        return rawBrightness;
    }

    public void setRawBrightness(int rawBrightness) {
        this.rawBrightness = rawBrightness;
    }

    public int getRawColorTemperature() {
        return rawColorTemperature;
    }

    public void setRawColorTemperature(int rawColorTemperature) {
        this.rawColorTemperature = rawColorTemperature;
    }
    @Bindable

    public int getPicNumber() {
        return picNumber;
    }

    public void setPicNumber(int picNumber) {
        this.picNumber = picNumber;
        // Fixed binding id; each notifying setter below uses its own id the same way.
        notifyPropertyChanged(58);
    }
    @Bindable
    public int getUploadNumber() {
        return uploadNumber;
    }

    public void setUploadNumber(int uploadNumber) {
        this.uploadNumber = uploadNumber;
        notifyPropertyChanged(49);

    }
    @Bindable
    public String getFirstPicPath() {
        return firstPicPath;
    }

    public void setFirstPicPath(String firstPicPath) {
        this.firstPicPath = firstPicPath;
        notifyPropertyChanged(34);
    }

    public int getLightType() {
        return lightType;
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public int getCropLeft() {
        return cropLeft;
    }

    public void setCropLeft(int cropLeft) {
        this.cropLeft = cropLeft;
    }

    public int getCropTop() {
        return cropTop;
    }

    public void setCropTop(int cropTop) {
        this.cropTop = cropTop;
    }

    public int getCropRight() {
        return cropRight;
    }

    public void setCropRight(int cropRight) {
        this.cropRight = cropRight;
    }

    public int getCropBottom() {
        return cropBottom;
    }

    public void setCropBottom(int cropBottom) {
        this.cropBottom = cropBottom;
    }

    public int getDisposeNumber() {
        return disposeNumber;
    }

    public void setDisposeNumber(int disposeNumber) {
        this.disposeNumber = disposeNumber;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Bindable
    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
        notifyPropertyChanged(4);
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    @Bindable
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
        notifyPropertyChanged(7);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TaskBean) {
            if (pid != null) {
                return pid.equals(((TaskBean) obj).getPid());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return pid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order defines the parcel layout that the Parcel constructor reads back. Null
        // strings such as an unset id are accepted by writeString.
        dest.writeString(id);
        dest.writeString(pid);
        dest.writeString(uid);
        dest.writeString(firstPicPath);
        dest.writeString(description);
        dest.writeInt(taskStatus);
        dest.writeInt(brightness);
        dest.writeInt(colorTemperature);
        dest.writeInt(rawBrightness);
        dest.writeInt(rawColorTemperature);
        dest.writeInt(picNumber);
        dest.writeInt(uploadNumber);
        dest.writeInt(lightType);
        dest.writeInt(renderType);
        dest.writeInt(cropLeft);
        dest.writeInt(cropTop);
        dest.writeInt(cropRight);
        dest.writeInt(cropBottom);
        dest.writeInt(disposeNumber);
        dest.writeInt(rotation);
        dest.writeInt(uploadStatus);
        dest.writeInt(imageQuality);
        dest.writeString(productName);
    }
}
