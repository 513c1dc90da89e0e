/*
 * Holds one file's absolute path and is Serializable, which lets VideoAdapter put it into an
 * Intent extra.
 */
package com.obmerex.videoplayerblack.status;

import java.io.Serializable;

public class StatusItem implements Serializable {
    String path;

    public String getPath() {
        return this.path;
    }

    public void setName(String name)
    {
    }
    public void setPath(String path)
    {
        this.path=path;
    }

}
