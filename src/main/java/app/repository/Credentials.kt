/*
 * Supplies the scan type entity from a suspending call.
 */
package app.repository

import app.domain.ScanTypeDomainEntity

/**
 * The keywords that tell the scanned screens apart; AppModule binds ScanTypeLoader under it.
 */
interface Credentials {
    suspend fun getScanType(): ScanTypeDomainEntity
}
