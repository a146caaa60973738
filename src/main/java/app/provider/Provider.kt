/*
 * Supplies a Glide Resource of any type on each provide call.
 */
package app.provider

import com.bumptech.glide.load.engine.Resource

interface Provider {
  public fun provide(): Resource<*>
}
