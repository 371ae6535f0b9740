package com.lanranex.lansu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An album of the photo picker: the file paths of its pictures. imageList is passed as a
 * Serializable extra, so it stays an ArrayList.
 */
public class ImageBucket {

    public List<String> imageList = new ArrayList<>();
}
