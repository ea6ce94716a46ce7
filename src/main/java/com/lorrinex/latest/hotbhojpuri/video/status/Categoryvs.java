/*
 * Plain holder for one category entry, with name, category name, file name and count all kept as
 * strings and exposed through getters and setters.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

public class Categoryvs {
    String _name;
    String catname;
    String _fileName;
    String _count;

    public Categoryvs() {
    }

    /**
     * Parameter order is name, fileName, count, catname, which differs from the field order, so
     * callers must pass them in this order.
     */
    public Categoryvs(String name, String fileName,String count,String catname) {
        this._name = name;
        this.catname = catname;
        this._fileName = fileName;
        this._count=count;
    }

    public String getName() {
        return this._name;
    }
    public String getCatName() {
        return this.catname;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setCatName(String catname) {
        this.catname = catname;
    }

    public String getFileName() {
        return this._fileName;
    }

    public void setFileName(String fileName) {
        this._fileName = fileName;
    }
    public String getCount() {
        return this._count;
    }

    /**
     * Stores the count and also returns the value it stored.
     */
    public String setCount(String count) {
        this._count = count;
        return count;
    }
}
