package com.obmerex.videoplayerblack.e;

public class UsageRecord {
    private String key = null;
    private long hits = 0L;
    private long totalSize = 0L;
    private String name;

    public String getKey() {
        return key;
    }

    public void addSize(long size) {
        totalSize += size;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getHits() {
        return hits;
    }

    public void recordHit() {
        hits++;
    }

    @Override
    public boolean equals(Object obj) {
        boolean res = false;

        if (obj != null &&
                UsageRecord.class.isAssignableFrom(obj.getClass())) {
            UsageRecord other = (UsageRecord) obj;
            if (key != null) {
                res = key.equals(other.key);
            } else {
                res = (other.key == null);
            }
        }

        return res;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }
}
