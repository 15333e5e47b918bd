package download

import kotlin.jvm.functions.Function1

object FunctionCaller {

    // Checks the function and the argument for null, then applies the function to the input.
    fun callChecked(function: Function1<Any?, Any?>?, functionName: String?, argument: Any?, argumentName: String?, input: Any?): Any? {
        // The function is checked first, so if both are null the exception carries functionName.
        if (function == null) throw NullPointerException(functionName)
        if (argument == null) throw NullPointerException(argumentName)
        // The argument is only null-checked; input is what the function receives.
        return function.invoke(input)
    }
}
