/*
 * Defines the JSON request body for an address validation call: a user token, address, city and
 * state, plus an int "raw", which Gson writes under "jwt", "address", "city", "state" and "raw".
 * The four strings are null-checked on construction and have no defaults. The mask constructor
 * gives raw a default of 0. The class is an immutable value type with data-class members whose
 * equals, hashCode and toString cover all five fields.
 */
package api.upload;

import appenders.TextAppender;

import builders.StringBuilderFactory;

import com.google.gson.annotations.SerializedName;

import hashing.HashHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only a grouping holder for Request; its constructors do nothing.
 */
public abstract class AddressValidationContracts
{
	public AddressValidationContracts() {
	}
	
	public AddressValidationContracts(DefaultConstructorMarker marker) {
	}
	
	public static final class Request
	{
		@SerializedName("jwt")
		@NotNull
		public final String userToken;
		@SerializedName("address")
		@NotNull
		public final String addressQuery;
		@SerializedName("city")
		@NotNull
		public final String cityName;
		@SerializedName("state")
		@NotNull
		public final String stateName;
		/**
		 * A primitive, so the body always contains a number, and it defaults to 0 when bit 16 is
		 * set in the mask constructor.
		 */
		@SerializedName("raw")
		public final int raw;
		
		/**
		 * The four strings are checked for null, while raw accepts any int, including zero and
		 * negative values.
		 */
		public Request(@NotNull String userToken, @NotNull String addressQuery, @NotNull String cityName, @NotNull String stateName, int raw) {
			super();
			Intrinsics.checkNotNullParameter(userToken, "userToken");
			Intrinsics.checkNotNullParameter(addressQuery, "addressQuery");
			Intrinsics.checkNotNullParameter(cityName, "cityName");
			Intrinsics.checkNotNullParameter(stateName, "stateName");
			this.userToken = userToken;
			this.addressQuery = addressQuery;
			this.cityName = cityName;
			this.stateName = stateName;
			this.raw = raw;
		}
		
		// Replaces parameters whose bit is set in mask with their default values.
		public Request(String userToken, String addressQuery, String cityName, String stateName, int raw, int mask, DefaultConstructorMarker marker) {
			// Only bit 16, the fifth parameter, is honoured; the strings are passed straight on
			// and still null-checked. For example, raw 5 with mask 16 gives raw 0.
			this(userToken, addressQuery, cityName, stateName, (mask & 16) != 0 ? 0 : raw);
		}
		
		@NotNull
		public final String getUserToken() {
			return this.userToken;
		}
		
		@NotNull
		public final String getAddressQuery() {
			return this.addressQuery;
		}
		
		@NotNull
		public final String getCityName() {
			return this.cityName;
		}
		
		@NotNull
		public final String getStateName() {
			return this.stateName;
		}
		
		public final int getRaw() {
			return this.raw;
		}
		
		@NotNull
		public final String component1() {
			return this.userToken;
		}
		
		@NotNull
		public final String component2() {
			return this.addressQuery;
		}
		
		@NotNull
		public final String component3() {
			return this.cityName;
		}
		
		@NotNull
		public final String component4() {
			return this.stateName;
		}
		
		public final int component5() {
			return this.raw;
		}
		
		@NotNull
		public final AddressValidationContracts.Request copy(@NotNull String userToken, @NotNull String addressQuery, @NotNull String cityName, @NotNull String stateName, int raw) {
			Intrinsics.checkNotNullParameter(userToken, "userToken");
			Intrinsics.checkNotNullParameter(addressQuery, "addressQuery");
			Intrinsics.checkNotNullParameter(cityName, "cityName");
			Intrinsics.checkNotNullParameter(stateName, "stateName");
			return new AddressValidationContracts.Request(userToken, addressQuery, cityName, stateName, raw);
		}
		
		// Copies the request; each field whose bit is set in mask keeps the original's value.
		public static AddressValidationContracts.Request copy$default(AddressValidationContracts.Request request, String userToken, String addressQuery, String cityName, String stateName, int raw, int mask, Object marker) {
			// Bits 1, 2, 4, 8 and 16 follow the field order; for example, mask 20 (4 + 16) keeps
			// the original city and raw and takes the other three from the arguments.
			if ((mask & 1) != 0) {
				userToken = request.userToken;
			}
			
			if ((mask & 2) != 0) {
				addressQuery = request.addressQuery;
			}
			
			if ((mask & 4) != 0) {
				cityName = request.cityName;
			}
			
			if ((mask & 8) != 0) {
				stateName = request.stateName;
			}
			
			if ((mask & 16) != 0) {
				raw = request.raw;
			}
			
			return request.copy(userToken, addressQuery, cityName, stateName, raw);
		}
		
		@Override
		@NotNull
		public String toString() {
			String userToken = this.userToken;
			String addressQuery = this.addressQuery;
			String cityName = this.cityName;
			String stateName = this.stateName;
			int raw = this.raw;
			// The text is assembled in three steps that must stay in this order: the first labels
			// and values, then city and state through TextAppender, and finally raw as an int and
			// the closing parenthesis.
			StringBuilder builder = StringBuilderFactory.create("Request(userToken=", userToken, ", addressQuery=", addressQuery, ", cityName=");
			TextAppender.append(builder, cityName, ", stateName=", stateName, ", raw=");
			return builder.append(raw).append(")").toString();
		}
		
		@Override
		public int hashCode() {
			// Starts from 31 times the token hash, folds in address, city and state through
			// HashHelper.combine, and adds raw last with no multiplier. It reads only the fields
			// that equals compares, so equal requests hash alike.
			int result = this.userToken.hashCode() * 31;
			int withAddress = HashHelper.combine(this.addressQuery, result, 31);
			int withCity = HashHelper.combine(this.cityName, withAddress, 31);
			return HashHelper.combine(this.stateName, withCity, 31) + this.raw;
		}
		
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof AddressValidationContracts.Request) {
					AddressValidationContracts.Request request = (AddressValidationContracts.Request)other;
					// All five fields must match; the strings use areEqual and raw uses plain ==.
					if (Intrinsics.areEqual(this.userToken, request.userToken) && Intrinsics.areEqual(this.addressQuery, request.addressQuery) && Intrinsics.areEqual(this.cityName, request.cityName) && Intrinsics.areEqual(this.stateName, request.stateName) && this.raw == request.raw) {
						return true;
					}
					
					return false;
				} else {
					return false;
				}
			} else {
				return true;
			}
		}
	}
}
