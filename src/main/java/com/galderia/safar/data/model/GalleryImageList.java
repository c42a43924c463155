/*
 * Immutable holder of one picture address; it is Serializable, so a list of them can travel in an
 * Intent or Bundle.
 */
package com.galderia.safar.data.model;

import java.io.Serializable;

/**
 * One picture of the full-screen gallery, by its address.
 */
public class GalleryImageList implements Serializable {

    private final String imageUrl;

    public GalleryImageList(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
