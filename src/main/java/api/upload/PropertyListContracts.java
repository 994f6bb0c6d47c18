/*
 * Defines the JSON bodies for fetching a list of properties. Request carries a user token,
 * address, city and state, plus a record count that Gson writes as "num_records". Response
 * receives a nullable "properties" list of PropertyRemote, and getPropertiesOrEmpty gives callers
 * a non-null view of it. Both are immutable value classes with data-class members. Unlike the
 * other response types in this package, Response declares only the one-argument constructor, so it
 * has no default-valued form.
 */
package api.upload;

import appenders.TextAppender;

import builders.StringBuilderFactory;

import kotlin.collections.EmptyList;

import com.google.gson.annotations.SerializedName;

import hashing.HashHelper;

import java.util.List;

import app.remote.PropertyRemote;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only groups Request and Response; its constructors do nothing.
 */
public abstract class PropertyListContracts
{
	public PropertyListContracts() {
	}
	
	public PropertyListContracts(DefaultConstructorMarker marker) {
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
		 * Sent as "num_records"; no range check happens here, so zero or a negative count goes
		 * into the body unchanged.
		 */
		@SerializedName("num_records")
		public final int recordsCount;
		
		/**
		 * The four strings are null-checked and throw if null, while recordsCount is stored as
		 * given.
		 */
		public Request(@NotNull String userToken, @NotNull String addressQuery, @NotNull String cityName, @NotNull String stateName, int recordsCount) {
			super();
			Intrinsics.checkNotNullParameter(userToken, "userToken");
			Intrinsics.checkNotNullParameter(addressQuery, "addressQuery");
			Intrinsics.checkNotNullParameter(cityName, "cityName");
			Intrinsics.checkNotNullParameter(stateName, "stateName");
			this.userToken = userToken;
			this.addressQuery = addressQuery;
			this.cityName = cityName;
			this.stateName = stateName;
			this.recordsCount = recordsCount;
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
		
		public final int getRecordsCount() {
			return this.recordsCount;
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
			return this.recordsCount;
		}
		
		@NotNull
		public final PropertyListContracts.Request copy(@NotNull String userToken, @NotNull String addressQuery, @NotNull String cityName, @NotNull String stateName, int recordsCount) {
			Intrinsics.checkNotNullParameter(userToken, "userToken");
			Intrinsics.checkNotNullParameter(addressQuery, "addressQuery");
			Intrinsics.checkNotNullParameter(cityName, "cityName");
			Intrinsics.checkNotNullParameter(stateName, "stateName");
			return new PropertyListContracts.Request(userToken, addressQuery, cityName, stateName, recordsCount);
		}
		
		// Copies the request; each field whose bit is set in mask keeps the original's value.
		public static PropertyListContracts.Request copy$default(PropertyListContracts.Request request, String userToken, String addressQuery, String cityName, String stateName, int recordsCount, int mask, Object marker) {
			// Bits 1, 2, 4, 8 and 16 follow the field order; for example, mask 16 keeps only the
			// original recordsCount and takes the four strings from the arguments.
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
				recordsCount = request.recordsCount;
			}
			
			return request.copy(userToken, addressQuery, cityName, stateName, recordsCount);
		}
		
		@Override
		@NotNull
		public String toString() {
			String userToken = this.userToken;
			String addressQuery = this.addressQuery;
			String cityName = this.cityName;
			String stateName = this.stateName;
			int recordsCount = this.recordsCount;
			// Built in three ordered steps: the leading fields through the factory, city and state
			// through TextAppender, then the count as an int and the closing parenthesis.
			StringBuilder builder = StringBuilderFactory.create("Request(userToken=", userToken, ", addressQuery=", addressQuery, ", cityName=");
			TextAppender.append(builder, cityName, ", stateName=", stateName, ", recordsCount=");
			return builder.append(recordsCount).append(")").toString();
		}
		
		@Override
		public int hashCode() {
			// Starts with 31 times the token hash, folds address, city and state in through
			// HashHelper.combine, and adds recordsCount last. It uses only the fields that equals
			// compares.
			int result = this.userToken.hashCode() * 31;
			int withAddress = HashHelper.combine(this.addressQuery, result, 31);
			int withCity = HashHelper.combine(this.cityName, withAddress, 31);
			return HashHelper.combine(this.stateName, withCity, 31) + this.recordsCount;
		}
		
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof PropertyListContracts.Request) {
					PropertyListContracts.Request request = (PropertyListContracts.Request)other;
					// Every string must match by areEqual and the counts must be equal by ==; a
					// single difference gives false.
					if (Intrinsics.areEqual(this.userToken, request.userToken) && Intrinsics.areEqual(this.addressQuery, request.addressQuery) && Intrinsics.areEqual(this.cityName, request.cityName) && Intrinsics.areEqual(this.stateName, request.stateName) && this.recordsCount == request.recordsCount) {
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
		/**
		 * Null when the body has no "properties" key; read it through getPropertiesOrEmpty to
		 * avoid a null check.
		 */
		@SerializedName("properties")
		@Nullable
		public final List<PropertyRemote> properties;
		
		/**
		 * Null is accepted and stored as is; no copy is made of the list here.
		 */
		public Response(@Nullable List<PropertyRemote> properties) {
			super();
			this.properties = properties;
		}
		
		@Nullable
		public final List<PropertyRemote> getProperties() {
			return this.properties;
		}
		
		/**
		 * Maps a missing or null "properties" to EmptyList.INSTANCE so callers always get a list; a
		 * present but empty list is returned as is.
		 */
		@NotNull
		public final List<PropertyRemote> getPropertiesOrEmpty() {
			List list = this.properties;
			if (list == null) {
				list = EmptyList.INSTANCE;
			}
			
			return list;
		}
		
		@Nullable
		public final List<PropertyRemote> component1() {
			return this.properties;
		}
		
		@NotNull
		public final PropertyListContracts.Response copy(@Nullable List<PropertyRemote> properties) {
			return new PropertyListContracts.Response(properties);
		}
		
		// Copies the response; when bit 1 of mask is set the original's list is kept.
		public static PropertyListContracts.Response copy$default(PropertyListContracts.Response response, List properties, int mask, Object marker) {
			// With bit 1 set, the copy shares the original's list reference; otherwise it uses the
			// argument, which may be null.
			if ((mask & 1) != 0) {
				properties = response.properties;
			}
			
			return new PropertyListContracts.Response(properties);
		}
		
		@Override
		@NotNull
		public String toString() {
			// The label printed is propertyList, not the field name or the JSON key.
			return "Response(propertyList=" + this.properties + ")";
		}
		
		@Override
		public int hashCode() {
			// A null list hashes to 0, which agrees with equals treating two null lists as equal.
			return this.properties == null ? 0 : this.properties.hashCode();
		}
		
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof PropertyListContracts.Response) {
					PropertyListContracts.Response response = (PropertyListContracts.Response)other;
					if (Intrinsics.areEqual(this.properties, response.properties)) {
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
