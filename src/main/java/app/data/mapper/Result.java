package app.data.mapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

// Абстрактный обобщённый класс Result<T>: успешный результат или ошибка
public abstract class Result<T> {
    /**
     * The constructor is public, so other subclasses are possible besides Success and Failure.
     */
    public Result() {}

    // класс Success — успешный результат с данными типа T
    public static final class Success<T> extends Result<T> { // класс-наследник Success с типом T
        public final T data; // Поле для хранения данных успеха

        // Конструктор, принимающий данные
        public Success(T data) {
            super();
            this.data = data;
        }

        // copy с маской: при установленном бите 1 берутся текущие данные
        public static Success copy$default(Success success, Object data, int mask, Object marker) {
            // marker is never read. Only bit 1 of mask decides whether the passed data is used.
            Object value = (mask & 1) != 0 ? success.data : data;
            return new Success<>(value);
        }

        /**
         * Returns the same value as getData, for destructuring.
         */
        public final T component1() {
            return this.data;
        }

        @NotNull
        public final Success<T> copy(T data) {
            return new Success<>(data);
        }

    // Метод getData возвращает поле данных (nullable)
        public final T getData() {
            return this.data;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // A Failure is never equal to a Success, even when both hold equal payloads.
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            if (!Intrinsics.areEqual(this.data, success.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T value = this.data;
            // Null data is allowed and hashes to 0.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    // класс для результата ошибки
    public static final class Failure<T> extends Result<T> {
        @NotNull
        public final Throwable throwable; // ошибка

        // конструктор, который принимает ошибку типа Throwable
        public Failure(@NotNull Throwable throwable) {
            super();
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        // copy с маской: при установленном бите 1 берётся текущая ошибка
        public static Failure copy$default(Failure failure, Throwable throwable, int mask, Object marker) {
            // This goes through copy, so the replacement throwable passes the same check as in the
            // constructor.
            return failure.copy((mask & 1) != 0 ? failure.throwable : throwable);
        }

        @NotNull
        public final Throwable component1() {
            return this.throwable;
        }

        @NotNull
        public final Failure<T> copy(@NotNull Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            return new Failure<>(throwable);
        }

        @NotNull
        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) other;
            if (!Intrinsics.areEqual(this.throwable, failure.throwable)) {
                return false;
            }
            return true;
        }

        // hashCode() — возвращает хэш-код на основе throwable
        @Override
        public int hashCode() {
            // Throwable does not override hashCode, so the hash follows the throwable instance,
            // not its message or type.
            return this.throwable.hashCode();
        }

        // toString() — возвращает строковое представление (включая throwable)
        @Override
        @NotNull
        public String toString() {
            return "Failure(throwable=" + this.throwable + ")";
        }
    }
}
