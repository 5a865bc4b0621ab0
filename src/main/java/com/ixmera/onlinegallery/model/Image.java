/*
 * Describes one gallery image by the path it is loaded from.
 */
package com.ixmera.onlinegallery.model;

import java.io.Serializable;

public interface Image extends Serializable {

    String getPath();
}
