/*
 * Defines the JSON bodies for logging in. LoginRequest sends an email and password. LoginResponse
 * receives an optional message and a token under "jwt", and ErrorResponse receives an optional
 * message. The request's fields are null-checked, while both response types allow null in every
 * field and have no-arg constructors that default everything to null. getHasToken is how a caller
 * tells whether a login response carried a usable token. Each type is an immutable value class
 * with data-class members.
 */
package api.upload;


import com.google.gson.annotations.SerializedName;

import format.StringFormatter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only groups the three nested body types; its constructors do nothing.
 */
public abstract class AuthContracts
{
	public AuthContracts() {
	}
	
	public AuthContracts(DefaultConstructorMarker marker) {
	}
	
	/**
	 * Holds the "message" of an error body; the field stays null when the body has no such key.
	 */
	public static final class ErrorResponse
	{
		@SerializedName(
			value = "message"
		)
		@Nullable
		public final String message;
		
		public ErrorResponse() {
			// Mask 1 selects the default for the only parameter, so message starts as null.
			this(null, 1, null);
		}
		
		public ErrorResponse(@Nullable String message) {
			super();
			this.message = message;
		}
		
		@Nullable
		public final String getMessage() {
			return this.message;
		}
		
		// Replaces parameters whose bit is set in mask with their default values.
		public ErrorResponse(String message, int mask, DefaultConstructorMarker marker) {
			// With bit 1 set, the message becomes null whatever was passed.
			this((mask & 1) != 0 ? null : message);
		}
		
		@Nullable
		public final String component1() {
			return this.message;
		}
		
		@NotNull
		public final AuthContracts.ErrorResponse copy(@Nullable String message) {
			return new AuthContracts.ErrorResponse(message);
		}
		
		// Copies the response; when bit 1 of mask is set the original's message is kept.
		public static AuthContracts.ErrorResponse copy$default(AuthContracts.ErrorResponse response, String message, int mask, Object marker) {
			// With bit 1 set, the copy keeps the original message; otherwise it takes the
			// argument, which may be null.
			if ((mask & 1) != 0) {
				message = response.message;
			}
			
			return new AuthContracts.ErrorResponse(message);
		}
		
		@Override
		@NotNull
		public String toString() {
			String message = this.message;
			return "ErrorResponse(message=" + message + ")";
		}
		
		@Override
		public int hashCode() {
			// A null message hashes to 0, which agrees with equals, where two null messages
			// compare equal.
			return this.message == null ? 0 : this.message.hashCode();
		}
		
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof AuthContracts.ErrorResponse) {
					AuthContracts.ErrorResponse response = (AuthContracts.ErrorResponse)other;
					if (Intrinsics.areEqual(this.message, response.message)) {
						return true;
					}
					
					return false;
				}
				
				return false;
			} else {
				return true;
			}
		}
	}
	
	/**
	 * The outgoing credentials body; Gson writes both fields under their annotated keys "email"
	 * and "password".
	 */
	public static final class LoginRequest
	{
		@SerializedName(
			value = "email"
		)
		@NotNull
		public final String email;
		@SerializedName(
			value = "password"
		)
		@NotNull
		public final String password;
		
		/**
		 * Both strings are checked for null, so neither can be null after construction; empty
		 * strings are accepted.
		 */
		public LoginRequest(@NotNull String email, @NotNull String password) {
			super();
			Intrinsics.checkNotNullParameter(email, "email");
			Intrinsics.checkNotNullParameter(password, "password");
			this.email = email;
			this.password = password;
		}
		
		@NotNull
		public final String getEmail() {
			return this.email;
		}
		
		@NotNull
		public final String getPassword() {
			return this.password;
		}
		
		@NotNull
		public final String component1() {
			return this.email;
		}
		
		@NotNull
		public final String component2() {
			return this.password;
		}
		
		@NotNull
		public final AuthContracts.LoginRequest copy(@NotNull String email, @NotNull String password) {
			Intrinsics.checkNotNullParameter(email, "email");
			Intrinsics.checkNotNullParameter(password, "password");
			return new AuthContracts.LoginRequest(email, password);
		}
		
		// Copies the request; each field whose bit is set in mask keeps the original's value.
		public static AuthContracts.LoginRequest copy$default(AuthContracts.LoginRequest request, String email, String password, int mask, Object marker) {
			// Bit 1 keeps the original email and bit 2 keeps the original password; for example,
			// mask 3 returns a copy equal to the original.
			if ((mask & 1) != 0) {
				email = request.email;
			}
			
			if ((mask & 2) != 0) {
				password = request.password;
			}
			
			return request.copy(email, password);
		}
		
		@Override
		@NotNull
		public String toString() {
			String email = this.email;
			String password = this.password;
			// The label printed is "Request", not the class name.
			return StringFormatter.concat("Request(email=", email, ", password=", password, ")");
		}
		
		@Override
		public int hashCode() {
			// For example, it is 31 times the email hash plus the password hash, which matches the
			// two fields that equals compares.
			int result = this.email.hashCode();
			result = result * 31 + this.password.hashCode();
			return result;
		}
		
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof AuthContracts.LoginRequest) {
					AuthContracts.LoginRequest request = (AuthContracts.LoginRequest)other;
					if (Intrinsics.areEqual(this.email, request.email) && Intrinsics.areEqual(this.password, request.password)) {
						return true;
					}
					
					return false;
				}
				
				return false;
			} else {
				return true;
			}
		}
	}
	
	public static final class LoginResponse
	{
		@SerializedName(
			value = "message"
		)
		@Nullable
		public final String message;
		@SerializedName(
			value = "jwt"
		)
		@Nullable
		public final String token;
		
		public LoginResponse() {
			// Mask 3 sets bits 1 and 2, so both message and token default to null.
			this(null, null, 3, null);
		}
		
		public LoginResponse(@Nullable String message, @Nullable String token) {
			super();
			this.message = message;
			this.token = token;
		}
		
		@Nullable
		public final String getMessage() {
			return this.message;
		}
		
		@Nullable
		public final String getToken() {
			return this.token;
		}
		
		// Replaces parameters whose bit is set in mask with their default values.
		public LoginResponse(String message, String token, int mask, DefaultConstructorMarker marker) {
			// Bit 1 defaults message and bit 2 defaults token, each to null.
			this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : token);
		}
		
		/**
		 * True only when the token is non-null and has at least one character: null gives false,
		 * "" gives false and "x" gives true. A token made only of spaces counts as present.
		 */
		public final boolean getHasToken() {
			CharSequence token = this.token;
			return !(token == null || token.length() == 0);
		}
		
		@Nullable
		public final String component1() {
			return this.message;
		}
		
		@Nullable
		public final String component2() {
			return this.token;
		}
		
		@NotNull
		public final AuthContracts.LoginResponse copy(@Nullable String message, @Nullable String token) {
			return new AuthContracts.LoginResponse(message, token);
		}
		
		// Copies the response; each field whose bit is set in mask keeps the original's value.
		public static AuthContracts.LoginResponse copy$default(AuthContracts.LoginResponse response, String message, String token, int mask, Object marker) {
			// Each set bit keeps the original's field; the result is built directly without null
			// checks, because both fields may be null.
			if ((mask & 1) != 0) {
				message = response.message;
			}
			
			if ((mask & 2) != 0) {
				token = response.token;
			}
			
			return new AuthContracts.LoginResponse(message, token);
		}
		
		@Override
		@NotNull
		public String toString() {
			String message = this.message;
			String token = this.token;
			return StringFormatter.concat("Response(message=", message, ", token=", token, ")");
		}
		
		@Override
		public int hashCode() {
			// Each null field counts as 0; for example, if message is null and token is "t", the
			// result is 31 times 0 plus the hash of "t".
			int result = this.message == null ? 0 : this.message.hashCode();
			result = result * 31 + (this.token == null ? 0 : this.token.hashCode());
			return result;
		}
		
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof AuthContracts.LoginResponse) {
					AuthContracts.LoginResponse response = (AuthContracts.LoginResponse)other;
					// areEqual compares nulls safely, so two responses whose tokens are both null
					// are equal when their messages match.
					if (Intrinsics.areEqual(this.message, response.message) && Intrinsics.areEqual(this.token, response.token)) {
						return true;
					}
					
					return false;
				}
				
				return false;
			} else {
				return true;
			}
		}
	}
}
