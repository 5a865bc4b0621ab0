package com.ixmera.onlinegallery.sample;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

// Downloads a text in the background; one that can't be read is empty
public class readtextfile extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... links) {
        try (InputStream in = new URL(links[0]).openStream()) {
            // With "\\A" as the delimiter, the whole stream is one token. An empty stream has no
            // token, hence the hasNext check.
            Scanner text = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return text.hasNext() ? text.next().trim() : "";
        } catch (IOException e) {
            return "";
        }
    }
}
