// Stands in for the Pix picker's image item com.fxn.modals.Img (not served): only the type, for the item listeners.
package com.fxn.modals;

public class Img {
}
