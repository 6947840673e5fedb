// Stand-in for the language runtime's base class of lambdas.
package runtime;

public abstract class Lambda {
    private final int arity;

    protected Lambda(int arity) {
        this.arity = arity;
    }
}
