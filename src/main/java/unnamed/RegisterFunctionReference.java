/*
 * Function reference to SelectDelay.register that acts as the registration step of a select
 * clause. invoke completes the select at once when the delay has already elapsed. Otherwise it
 * schedules a ResumeTask on the context's delay provider and stores the returned disposable in the
 * select state.
 */
package unnamed;

public final class RegisterFunctionReference extends MethodReference implements ContentBuilder {
    public static final RegisterFunctionReference REGISTER;

    static {
        RegisterFunctionReference registerFunctionReference = new RegisterFunctionReference(3, SelectDelay.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
        REGISTER = registerFunctionReference;
    }

    public RegisterFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object select, Object p3) {
        SelectDelay selectDelay = (SelectDelay) p1;
        SelectState selectState = (SelectState) select;
        long timeout = selectDelay.timeout;
        UnitValue unitValue = UnitValue.INSTANCE;
        // A timeout of 0 or less sets the result directly. For example, a timeout of -5 never
        // reaches invokeOnTimeout.
        if (timeout <= 0) {
            selectState.result = unitValue;
            return unitValue;
        }
        ResumeTask resumeTask = new ResumeTask(selectState, selectDelay, (byte) 5);
        selectState.getClass();
        ExecutionContext context = selectState.context;
        selectState.disposable = DelayProvider.current(context).invokeOnTimeout(timeout, resumeTask, context);
        return unitValue;
    }
}
