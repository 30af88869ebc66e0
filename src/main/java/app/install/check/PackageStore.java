/*
 * Empty final subclass of StoreBase that adds no members.
 */
package app.install.check;

import m7.StoreBase;

public final class PackageStore extends StoreBase {
}
