// Stand-in for XUpdate (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Turns the update url's response into an UpdateEntity. */
public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
