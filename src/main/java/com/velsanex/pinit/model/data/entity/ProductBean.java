package com.velsanex.pinit.model.data.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Observable product model. The server fields keep their JSON names as field names, so plain
 * Gson fills them. disType and the selection flag are display-only and transient, so Gson neither
 * reads nor writes them. Equality and hashing go by id only, which lets an id-only bean serve as a
 * removeAll key and lets HashSet merges drop duplicates.
 */
public class ProductBean extends BaseObservable {
    private String id;
    private String name;
    private String description;
    private String createdDate;
    private String updatedDate;
    private String frontPath;
    private String prefix;
    private String thumbPath;
    private String thumbPathY;
    private String owner;
    private String uploadLocation;
    private String uploadGeo;
    private String hidden;
    private String type;
    private String deleted;
    private String trafficType;
    private String fileSize;
    private String width;
    private String height;
    private String frontWidth;
    private String frontHeight;
    private String percent;
    /**
     * 1 once the server has finished processing the uploaded pictures.
     */
    private int completed;
    private int uploadDone;
    private boolean removeBack;
    private List<CategorysBean> categorys;
    private List<PinsBean> pins;

    /**
     * 0 marks a date header row built by ProductAndCategoryUtils.getProductionList; every real
     * product keeps the default 1.
     */
    private transient int disType = 1;
    private transient boolean productSelected = false;

    public ProductBean() {
    }

    public ProductBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        refreshProductName();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        refreshProductDescription();
    }

    /**
     * "" for null, so the date sorts and header cuts never meet null.
     */
    public String getCreatedDate() {
        return createdDate == null ? "" : createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
        notifyPropertyChanged(28);
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Never null: getPicpath and the image adapters call contains on it.
     */
    public String getFrontPath() {
        return frontPath == null ? "" : frontPath;
    }

    public void setFrontPath(String frontPath) {
        this.frontPath = frontPath;
        refreshProductFrontPath();
    }

    /**
     * Image host for a frontPath without "http". Not bindable: the bindings read it together with
     * the front path and rebind both on that property.
     */
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        // the shown image is built from prefix + front path
        refreshProductFrontPath();
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getThumbPathY() {
        return thumbPathY;
    }

    public void setThumbPathY(String thumbPathY) {
        this.thumbPathY = thumbPathY;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getUploadLocation() {
        return uploadLocation;
    }

    public void setUploadLocation(String uploadLocation) {
        this.uploadLocation = uploadLocation;
    }

    public String getUploadGeo() {
        return uploadGeo;
    }

    public void setUploadGeo(String uploadGeo) {
        this.uploadGeo = uploadGeo;
    }

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getTrafficType() {
        return trafficType;
    }

    public void setTrafficType(String trafficType) {
        this.trafficType = trafficType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getFrontWidth() {
        return frontWidth;
    }

    public void setFrontWidth(String frontWidth) {
        this.frontWidth = frontWidth;
    }

    public String getFrontHeight() {
        return frontHeight;
    }

    public void setFrontHeight(String frontHeight) {
        this.frontHeight = frontHeight;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getUploadDone() {
        return uploadDone;
    }

    public void setUploadDone(int uploadDone) {
        this.uploadDone = uploadDone;
    }

    public boolean isRemoveBack() {
        return removeBack;
    }

    public void setRemoveBack(boolean removeBack) {
        this.removeBack = removeBack;
    }

    /**
     * Never null; a product in no category gives an empty list.
     */
    public List<CategorysBean> getCategorys() {
        if (categorys == null) {
            categorys = new ArrayList<>();
        }
        return categorys;
    }

    /**
     * Both category texts are built from this list, so both are refreshed.
     */
    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
        refreshProductCategory();
        notifyPropertyChanged(10);
    }

    /**
     * Never null, so callers can test isEmpty after removePin.
     */
    public List<PinsBean> getPins() {
        if (pins == null) {
            pins = new ArrayList<>();
        }
        return pins;
    }

    public void setPins(List<PinsBean> pins) {
        this.pins = pins;
    }

    /**
     * Drops every pin with this id from the local list (the server side is deleted by the caller).
     */
    public void removePin(String pinId) {
        Iterator<PinsBean> iterator = getPins().iterator();
        while (iterator.hasNext()) {
            PinsBean pin = iterator.next();
            if (pin != null && TextUtils.equals(pin.getId(), pinId)) {
                iterator.remove();
            }
        }
    }

    public int getDisType() {
        return disType;
    }

    public void setDisType(int disType) {
        this.disType = disType;
    }

    // property id 68: productSelected
    @Bindable
    public boolean isProductSelected() {
        return productSelected;
    }

    public void setProductSelected(boolean productSelected) {
        this.productSelected = productSelected;
        notifyPropertyChanged(68);
    }

    // property id 7: productName
    @Bindable
    public String getProductName() {
        return name == null ? "" : name;
    }

    public void refreshProductName() {
        notifyPropertyChanged(7);
    }

    // property id 19: productDescription
    @Bindable
    public String getProductDescription() {
        return description == null ? "" : description;
    }

    public void refreshProductDescription() {
        notifyPropertyChanged(19);
    }

    /**
     * The category names separated by spaces, e.g. "鞋 包"; "默认相册" when the product is in no
     * category.
     */
    // property id 51: productCategory
    @Bindable
    public String getProductCategory() {
        return joinCategoryNames(" ");
    }

    public void refreshProductCategory() {
        notifyPropertyChanged(51);
    }

    /**
     * The category names separated by "、", as the category chooser lists a selection, e.g.
     * "鞋、包"; "默认相册" when the product is in no category.
     */
    // property id 10: productCategoryWithComma
    @Bindable
    public String getProductCategoryWithComma() {
        return joinCategoryNames("、");
    }

    /**
     * Never null: the image binding adapters call contains on it.
     */
    // property id 65: productFrontPath
    @Bindable
    public String getProductFrontPath() {
        return frontPath == null ? "" : frontPath;
    }

    public void refreshProductFrontPath() {
        notifyPropertyChanged(65);
    }

    /**
     * The day part (yyyy-MM-dd) of createdDate, the text of a date header.
     */
    // property id 28: productCreateDate
    @Bindable
    public String getProductCreateDate() {
        String date = getCreatedDate();
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    private String joinCategoryNames(String separator) {
        StringBuilder names = new StringBuilder();
        for (CategorysBean category : getCategorys()) {
            if (category == null || TextUtils.isEmpty(category.getName())) {
                continue;
            }
            if (names.length() > 0) {
                names.append(separator);
            }
            names.append(category.getName());
        }
        return names.length() == 0 ? "默认相册" : names.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProductBean) {
            // A product without an id (a date header) equals no other product.
            if (id != null) {
                return id.equals(((ProductBean) obj).id);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * A category the product belongs to, as listed inside the product.
     */
    public static class CategorysBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A pin (label) placed on the product.
     */
    public static class PinsBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
