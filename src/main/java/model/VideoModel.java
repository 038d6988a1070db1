/*
 * Serializable record of one video's metadata, carried in Bundle extras between screens and stored
 * field by field as a History row.
 */
package model;

import java.io.Serializable;

public class VideoModel implements Serializable {
    public String videoId;
    public String folderName;
    public String thumbPath;
    public String displayName;
    public String size;
    public String duration;
    public String dateModification;
    public String title;
    public String videoUri;
    public String resolution;
    public int orientation;
}
