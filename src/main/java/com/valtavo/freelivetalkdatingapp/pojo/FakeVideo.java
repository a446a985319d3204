package com.valtavo.freelivetalkdatingapp.pojo;

/**
 * A document of the "videos" collection: the link of a video the call screen plays.
 */
public class FakeVideo {
    private String videos;

    public String getVideos() { return videos; }
}
