/*
 * Declares the category operations a screen can request: share, rename, add and delete.
 */
package com.velsanex.pinit.presenter;

public interface CategoryInterface {
    void shareCategoryTo(int type, String categoryId, String shareContent);
    void renameCategory(String newName, String categoryId);
    void addCategory(String name);
    void deleteCategorys(String categoryIds);
}
