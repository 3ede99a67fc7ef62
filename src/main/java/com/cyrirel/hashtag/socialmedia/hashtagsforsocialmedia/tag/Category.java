/*
 * Holds a set's name and its space-separated tags; both are set only by the constructor and never
 * change afterwards.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.tag;

/**
 * A named custom hashtag set: its name and its tags, separated by spaces.
 */
public class Category {
    private String name;
    private String tags;

    public Category(String name, String tags) {
        this.name = name;
        this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }
}
