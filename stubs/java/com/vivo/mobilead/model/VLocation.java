// Stand-in for the app store's ad SDK: a location handed to it.
package com.vivo.mobilead.model;

public class VLocation {
}
