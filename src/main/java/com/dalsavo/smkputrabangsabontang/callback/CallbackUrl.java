/*
 * Response body for get_url: a status string plus a list of Url records that is empty by default.
 */
package com.dalsavo.smkputrabangsabontang.callback;

import com.dalsavo.smkputrabangsabontang.models.Url;

import java.util.ArrayList;
import java.util.List;

public class CallbackUrl {

    public String status;
    public List<Url> posts = new ArrayList<Url>();

}
