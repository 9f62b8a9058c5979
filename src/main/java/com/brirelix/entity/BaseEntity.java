/*
 * Makes subclasses Serializable, and its toString renders a subclass's fields as JSON through
 * Gson.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    @Override
    public String toString()
    {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
