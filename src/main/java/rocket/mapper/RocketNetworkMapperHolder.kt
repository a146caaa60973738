package rocket.mapper

class RocketNetworkMapperHolder(
    val networkToDomainMapper: RocketNetworkToDomainMapper,
)
