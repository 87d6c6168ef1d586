package data.sqlite;

/**
 * A statement whose arguments can be bound to a {@link StatementBinder}.
 */
public interface BindableStatement {

    /**
     * Binds this statement's arguments. The placeholders come from getSql().
     */
    void bindTo(StatementBinder binder);

    String getSql();
}
