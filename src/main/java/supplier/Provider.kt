/*
 * A no-argument function interface that produces a result of type R.
 */
package supplier

/**
 * 无参数，带返回值的方法的抽象接口
 */
interface Provider<out R> : Function<R> {

    operator fun invoke(): R
}
