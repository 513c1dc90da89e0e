/*
 * Keeps running totals for one name and path: addVideo adds one to the video count and addSize
 * adds the given amount to the size total.
 */
package com.obmerex.videoplayerblack.e;

public class UsageRecord {
    private String name = null;
    private long videoCount = 0L;
    private long totalSize = 0L;
    private String path;

    public String getName() {
        return name;
    }

    public void addSize(long size) {
        totalSize += size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getVideoCount() {
        return videoCount;
    }

    public void addVideo() {
        videoCount++;
    }

    /**
     * Equality looks only at name, so records with the same name but different counts, sizes or
     * paths are equal; a null name equals only another null name, and any instance of this class
     * or a subclass can compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean res = false;

        if (obj != null &&
                UsageRecord.class.isAssignableFrom(obj.getClass())) {
            UsageRecord other = (UsageRecord) obj;
            if (name != null) {
                res = name.equals(other.name);
            } else {
                res = (other.name == null);
            }
        }

        return res;
    }

    @Override
    public int hashCode() {
        // Hashes only name, matching equals, so hash-based collections treat records with the same
        // name as one key.
        return name != null ? name.hashCode() : 0;
    }
}
