// Stand-in for the LitePal library (not served by any registry here): the base class that the
// app's entities extend; nothing in the app calls into it.
package org.litepal.crud;

public class LitePalSupport {
}
