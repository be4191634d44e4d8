/*
 * Holds six independent string fields with plain getters and setters. Every field starts as null
 * and setters accept null, so readers must check each value before use.
 */
package com.example.galleryapp.bean;

/**
 * 作品信息
 */
public class StoryInfoBean {
    private String name;
    private String author;
    private String lifeTime;
    private String content;
    private String imageUrl;
    /**
     * A free string; nothing here limits which values it may take.
     */
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(String lifeTime) {
        this.lifeTime = lifeTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
