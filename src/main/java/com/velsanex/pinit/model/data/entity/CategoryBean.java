/*
 * Holds one category read from JSON, along with its UI state, and exposes it to data binding. The
 * setters for name, count, thumbs and selection call notifyPropertyChanged so bound views re-read
 * the matching @Bindable getter. The category's products live in a LiveData: getProductionList
 * fills it lazily, and setProductionList replaces it later with a copy. Lookups by product id use
 * a binary search that expects that list in descending numeric id order. Equality and hashing rest
 * on the category id alone.
 */
package com.velsanex.pinit.model.data.entity;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.velsanex.pinit.base.BaseEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CategoryBean extends BaseObservable implements BaseEntity {
    private String id;

    private String name;
    private String icon;
    private String sequence;
    private String deleted;
    private String updatedDate;
    private String createdDate;
    private String owner;
    private String hidden;
    private String type;

    /**
     * Transient, so Gson and Java serialization skip it. It is created with the object and never
     * reassigned, so an observer attached through getProductionListLiveData keeps seeing every
     * later list.
     */
    private transient MutableLiveData<List<ProductBean>> productionListLiveData = new MutableLiveData<>();
    /**
     * Feeds getProductCountWithSuffix; change it through setCount so that derived text is
     * refreshed too.
     */
    private int count;
    @Expose(serialize = false, deserialize = false)
    private boolean categorySelected = false;
    /**
     * May be null after deserialization or setThumbs(null); read it through getThumbs, which swaps
     * null for an empty list.
     */
    private List<String> thumbs;
    /**
     * Transient like the product LiveData, so it is not part of serialized data.
     */
    private transient String prefix;

    public CategoryBean() {
    }

    public CategoryBean(String id) {
        this.id = id;
    }


    public String getName() {
        // Gives the same text as getCategoryName, but only that getter is @Bindable.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
        // Without this call, views bound to the name keep showing the old text.
        refreshCategoryName();

    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getCreatedDate() {
        return createdDate == null ? "" : createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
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

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {

        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Creates and sets an empty list on first access, so callers never get null.
     */
    public List<ProductBean> getProductionList() {
        if (productionListLiveData.getValue() == null) {
            // Set at once (the first access is on the main thread): posted, this empty list could
            // replace a page that setProductionList posted meanwhile.
            List<ProductBean> productList = new ArrayList<>();
            productionListLiveData.setValue(productList);
            return productList;
        }
        return productionListLiveData.getValue();
    }

    public void setProductionList(List<ProductBean> productList) {

        // postValue hands the value to the main thread later, so a getProductionList call right
        // after this may still return the previous list. The argument is copied, so later edits to
        // the caller's list do not reach observers. A null argument throws from the ArrayList
        // constructor.
        productionListLiveData.postValue(new ArrayList<>(productList));

    }

    public MutableLiveData<List<ProductBean>> getProductionListLiveData() {
        return productionListLiveData;
    }


    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean equals(Object obj) {
        // Example: new CategoryBean("5") equals another new CategoryBean("5"), but two new
        // CategoryBean() objects are not equal.
        if (obj instanceof CategoryBean) {
            // A category without an id is equal only to itself.
            if (obj == this) {
                return true;
            }
            if (id != null) {
                return id.equals(((CategoryBean) obj).id);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Goes through getId, so a null id hashes as the empty string instead of throwing;
        // categories equal by id therefore share a hash.
        return getId().hashCode();
    }

    @Bindable
    public String getCategoryName() {
        return name == null ? "" : name;
    }

    public void refreshCategoryName() {
        // The numbers passed to notifyPropertyChanged here and below are fixed property ids. Bound
        // views re-read only the property registered under the given id.
        notifyPropertyChanged(47);
    }

    @Bindable
    public boolean isCategorySelected() {
        return categorySelected;
    }

    public void setCategorySelected(boolean categorySelected) {
        this.categorySelected = categorySelected;
        notifyPropertyChanged(72);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        // The count suffix text is derived from count, so it is re-announced on every change.
        refreshProductCountWithSuffix();
    }

    public List<String> getThumbs() {
        if (thumbs == null) {
            // Stored in the field, so items a caller adds to the returned list become the thumbs
            // the slot getters read.
            thumbs = new LinkedList<>();
        }
        return thumbs;
    }

    public void setThumbs(List<String> thumbs) {
        // The list is stored as given, null included, and all five slot getters are then notified,
        // since any of them may change. Entries past the fifth are never shown by a getter.
        this.thumbs = thumbs;
        refreshFirstThumb();
        refreshSecondThumb();
        refreshThirdThumb();
        refreshForthThumb();
        refreshFifthThumb();
    }

    @Bindable
    public String getFirstThumb() {
        // Each slot returns "" when the list is too short or the entry is null or empty. For
        // example, thumbs ["a", ""] yields first "a", second "" and third "". The same pattern
        // covers indexes 1 to 4 below.
        if (getThumbs().size() > 0) {
            if (TextUtils.isEmpty(getThumbs().get(0))) return "";
            return getThumbs().get(0);
        } else {
            return "";
        }

    }

    public void refreshFirstThumb() {
        notifyPropertyChanged(44);
    }

    @Bindable
    public String getSecondThumb() {
        if (getThumbs().size() > 1) {
            if (TextUtils.isEmpty(getThumbs().get(1))) return "";
            return getThumbs().get(1);
        } else {
            return "";
        }
    }

    public void refreshSecondThumb() {
        notifyPropertyChanged(69);

    }

    @Bindable
    public String getThirdThumb() {
        if (getThumbs().size() > 2) {
            if (TextUtils.isEmpty(getThumbs().get(2))) return "";

            return getThumbs().get(2);
        } else {
            return "";
        }


    }

    public void refreshThirdThumb() {
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getForthThumb() {
        if (getThumbs().size() > 3) {
            if (TextUtils.isEmpty(getThumbs().get(3))) return "";

            return getThumbs().get(3);
        } else {
            return "";
        }
    }

    public void refreshForthThumb() {
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getFifthThumb() {
        if (getThumbs().size() > 4) {
            if (TextUtils.isEmpty(getThumbs().get(4))) return "";

            return getThumbs().get(4);
        } else {
            return "";
        }
    }

    public void refreshFifthThumb() {
        notifyPropertyChanged(74);
    }

    @Bindable
    public String getProductCountWithSuffix() {
        // Appends the unit character to the count; a count of 3 yields "3张".
        return getCount() + "张";
    }

    public void refreshProductCountWithSuffix() {
        notifyPropertyChanged(26);
    }

    public int findProductPositionById(String productId) {
        // Can return -1 when the id is absent or the list is not in descending id order.
        return search(getProductionList(), productId);
    }

    /**
     * The product must be in the list. When it is absent the position is -1 and get throws.
     */
    public ProductBean findProductById(String productId) {
        return getProductionList().get(findProductPositionById(productId));
    }

    // Binary search over a list ordered by descending numeric id
    private int search(List<ProductBean> productList, String key) {
        // Example with ids ["30","20","10"] and key "10": middle 1 holds 20, the key is smaller,
        // so low becomes 2; middle 2 holds 10, so 2 is returned. An empty list skips the loop and
        // gives -1.
        int low = 0;
        int high = productList.size() - 1;
        int middle = -1;

        while (low <= high) {
            middle = (low + high) / 2;
            // Larger ids sit nearer the front, so a key smaller than the middle id moves the
            // search right. A key or id that is not a decimal integer makes Integer.valueOf throw
            // NumberFormatException.
            if (Integer.valueOf(key) < Integer.valueOf(productList.get(middle).getId())) {
                low = middle + 1;
            } else if (Integer.valueOf(key) > Integer.valueOf(productList.get(middle).getId())) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        return -1;
    }
}
