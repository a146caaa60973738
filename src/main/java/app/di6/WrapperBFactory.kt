/*
 * Builds NullablePairMapper around the scoped ProductMapper, reusing any instance already created
 * for another billing mapper in the same scope.
 */
package app.di6

import app.billing2.NullablePairMapper
import app.billing2.ProductMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WrapperBFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<ProductMapper>(ProductMapper::class, null, null)
        return NullablePairMapper(arg0)
    }
}
