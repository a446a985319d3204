/*
 * Maps a document of the "users" collection onto Java fields. Login converts document data to this
 * class with Gson, which matches keys to field names, and then sets id from the document's id.
 * Being Serializable, a User can also be put in an intent or saved as JSON, as login does when it
 * keeps the current user.
 */
package com.valtavo.freelivetalkdatingapp.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A member's profile, as stored in the "users" collection. The field names are the stored keys.
 */
public class User implements Serializable {
    /**
     * All of these are text, even age, weight, height and distance, so any number must be parsed
     * by whoever reads it. At login, password is checked with ImageLoader.checkPassword, so it
     * must hold the "salt:hash" value that hashPassword gives, or no login can match it.
     */
    private String id, name, email, password, age, gender, about, weight, height, country, status, distance;
    /**
     * Both lists stay null when the document has no such key, because no default is given.
     */
    private ArrayList<String> interests, profilePhotos;
    private boolean hot;
    /**
     * Login sorts users by the stored "timestamp" key, oldest first. There is only a setter here.
     */
    private long timestamp;

    public String getId() { return id; }
    /**
     * Login fills this from the document's id after parsing, so it need not be a stored key.
     */
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getAbout() { return about; }
    public void setAbout(String about) { this.about = about; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public ArrayList<String> getInterests() { return interests; }
    public void setInterests(ArrayList<String> interests) { this.interests = interests; }
    public ArrayList<String> getProfilePhotos() { return profilePhotos; }
    public void setProfilePhotos(ArrayList<String> profilePhotos) { this.profilePhotos = profilePhotos; }
    public boolean isHot() { return hot; }
    public void setHot(boolean hot) { this.hot = hot; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
