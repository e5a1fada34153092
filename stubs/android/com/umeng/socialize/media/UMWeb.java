// Stand-in for the Umeng share SDK (not served by any registry): a web link to share, with title, thumbnail and description.
package com.umeng.socialize.media;

/** Holds the link's parts; nothing is sent anywhere. */
public class UMWeb {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "UMWeb{url=" + url + ", title=" + title + ", thumb=" + thumb + ", description=" + description + "}";
    }
}
