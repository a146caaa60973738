package app.provider

import qm.Resource

interface Provider {
  public fun provide(): Resource
}
