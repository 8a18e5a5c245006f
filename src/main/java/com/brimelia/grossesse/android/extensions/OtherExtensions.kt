/*
 * Returns the hash of the receiver's Class, so all instances of one class share it.
 */
package com.brimelia.grossesse.android.extensions

fun Any.generateConsistentId(): Int {
    return this.javaClass.hashCode()
}
