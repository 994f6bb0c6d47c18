/*
 * Defines the JSON bodies for an address suggestion lookup. Request carries a user token and the
 * query text, which Gson writes under "jwt" and "address". Response receives a nullable
 * "suggestions" list of PropertyAddressRemote. Both are immutable value classes with Kotlin
 * data-class members: componentN accessors, copy and copy$default, and equals, hashCode and
 * toString built from the fields. Callers should read the list through getSuggestionsOrEmpty so
 * they never have to handle null.
 */
package api.upload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.EmptyList;
import format.StringFormatter;
import app.remote.PropertyAddressRemote;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only groups the two nested body types; neither constructor has any effect.
 */
public abstract class AddressSearchContracts
{
	public AddressSearchContracts() {
	}
	
	public AddressSearchContracts(DefaultConstructorMarker marker) {
	}
	
	public static final class Request
	{
		/**
		 * The wire name comes from the annotation, not the field name, so renaming the field
		 * leaves the JSON unchanged while editing the annotation value changes it.
		 */
		@SerializedName(
			value = "jwt"
		)
		@NotNull
		public final String userToken;
		@SerializedName(
			value = "address"
		)
		@NotNull
		public final String addressQuery;
		
		/**
		 * Both arguments pass through checkNotNullParameter, which throws on null, so an instance
		 * built here always holds two non-null strings.
		 */
		public Request(@NotNull String userToken, @NotNull String addressQuery) {
			super();
			Intrinsics.checkNotNullParameter(userToken, "userToken");
			Intrinsics.checkNotNullParameter(addressQuery, "addressQuery");
			this.userToken = userToken;
			this.addressQuery = addressQuery;
		}
		
		@NotNull
		public final String getUserToken() {
			return userToken;
		}
		
		@NotNull
		public final String getAddressQuery() {
			return addressQuery;
		}
		
		@NotNull
		public final String component1() {
			return userToken;
		}
		
		@NotNull
		public final String component2() {
			return addressQuery;
		}
		
		@NotNull
		public final AddressSearchContracts.Request copy(@NotNull String userToken, @NotNull String addressQuery) {
			Intrinsics.checkNotNullParameter(userToken, "userToken");
			Intrinsics.checkNotNullParameter(addressQuery, "addressQuery");
			return new AddressSearchContracts.Request(userToken, addressQuery);
		}
		
		// Copies the request; each field whose bit is set in mask keeps the original's value.
		public static AddressSearchContracts.Request copy$default(AddressSearchContracts.Request request, String userToken, String addressQuery, int mask, Object marker) {
			// Bit 1 stands for userToken and bit 2 for addressQuery; for example, mask 2 keeps the
			// original address and takes the new token.
			if ((mask & 1) != 0) {
				userToken = request.userToken;
			}
			
			if ((mask & 2) != 0) {
				addressQuery = request.addressQuery;
			}
			
			return request.copy(userToken, addressQuery);
		}
		
		@Override
		@NotNull
		public String toString() {
			// The labels use the Java field names, not the JSON keys.
			return StringFormatter.concat("Request(userToken=", this.userToken, ", addressQuery=", this.addressQuery, ")");
		}
		
		@Override
		public int hashCode() {
			// Combines the same two fields that equals compares, so equal requests hash alike; for
			// example, it is 31 times the token's hash plus the query's hash.
			return this.userToken.hashCode() * 31 + this.addressQuery.hashCode();
		}
		
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof AddressSearchContracts.Request) {
					AddressSearchContracts.Request request = (AddressSearchContracts.Request)other;
					if (Intrinsics.areEqual(this.userToken, request.userToken) && Intrinsics.areEqual(this.addressQuery, request.addressQuery)) {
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
	
	public static final class Response
	{
		@SerializedName(
			value = "suggestions"
		)
		@Nullable
		public final List<PropertyAddressRemote> suggestions;
		
		public Response() {
			// Mask 1 sets the only bit, so the list defaults to null, which is also what a body
			// without "suggestions" leaves in place.
			this(null, 1, null);
		}
		
		public Response(@Nullable List<PropertyAddressRemote> suggestions) {
			super();
			this.suggestions = suggestions;
		}
		
		@Nullable
		public final List<PropertyAddressRemote> getSuggestions() {
			return this.suggestions;
		}
		
		// Replaces parameters whose bit is set in mask with their default values.
		public Response(List suggestions, int mask, DefaultConstructorMarker marker) {
			// Bit 1 selects the default for the only parameter, which is null; otherwise the given
			// list is used as is.
			this((mask & 1) != 0 ? null : suggestions);
		}
		
		/**
		 * A body without "suggestions" leaves the field null; this returns EmptyList.INSTANCE
		 * instead, so callers can iterate without a null check.
		 */
		@NotNull
		public final List<PropertyAddressRemote> getSuggestionsOrEmpty() {
			List list = this.suggestions;
			if (list == null) {
				list = EmptyList.INSTANCE;
			}
			
			return list;
		}
		
		@Nullable
		public final List<PropertyAddressRemote> component1() {
			return this.suggestions;
		}
		
		@NotNull
		public final AddressSearchContracts.Response copy(@Nullable List<PropertyAddressRemote> suggestions) {
			return new AddressSearchContracts.Response(suggestions);
		}
		
		// Copies the response; when bit 1 of mask is set the original's list is kept.
		public static AddressSearchContracts.Response copy$default(AddressSearchContracts.Response response, List suggestions, int mask, Object marker) {
			if ((mask & 1) != 0) {
				suggestions = response.suggestions;
			}
			
			return new AddressSearchContracts.Response(suggestions);
		}
		
		@Override
		@NotNull
		public String toString() {
			// The printed label is addressList, so log text shows neither the field name nor the
			// JSON key.
			return "Response(addressList=" + this.suggestions + ")";
		}
		
		@Override
		public int hashCode() {
			// A null list hashes to 0, which agrees with equals, because areEqual treats two null
			// lists as equal.
			return this.suggestions == null ? 0 : this.suggestions.hashCode();
		}
		
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof AddressSearchContracts.Response) {
					AddressSearchContracts.Response response = (AddressSearchContracts.Response)other;
					if (Intrinsics.areEqual(this.suggestions, response.suggestions)) {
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
