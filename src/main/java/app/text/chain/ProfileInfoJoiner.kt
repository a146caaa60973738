/*
 * Renders an entity's valueList as comma-separated text in parentheses, e.g. [1, 2] gives "(1,
 * 2)".
 */
package app.text.chain

import app.rocket.domain.RocketDomainEntity

class ProfileInfoJoiner: (RocketDomainEntity) -> String {
    override fun invoke(entity: RocketDomainEntity): String {
        return entity.valueList.joinToString(prefix = "(", postfix = ")")
    }
}
