package com.mimezo.kj;

import com.mimezo.tl2.TlPayload;

import java.util.ArrayList;

/**
 * Gives common read access to the photo and user lists of PhotosItem and PhotosSlice, so callers
 * can treat either reply shape alike.
 */
public interface PhotosBundle extends TlPayload {

    ArrayList getPhotos();

    ArrayList getUsers();
}
