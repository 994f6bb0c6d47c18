/*
 * Top-level converters between remote, local entity and domain property models, plus helpers for
 * photo URLs and phone numbers. Remote drafts become domain data with the id "draft", zeros in
 * place of null numbers and normalized photo URLs. remotePhotosToDomain gives photos their
 * positions in list order. Domain-to-remote converters copy only the fields each remote type
 * takes, and the contact converter turns empty optional strings into null.
 */
package app.mapper

import app.data.DeviceData
import app.data.PropertyAddressData
import app.data.PropertyCustomerInfoData
import app.data.PropertyData
import app.data.PropertyPhotoData
import app.data.UserProfileData
import app.entity.PropertyEntity
import app.estate.video.SmsSender
import app.phone.PhoneNumbers
import app.remote.DeviceDataRemote
import app.remote.PropertyAddressRemote
import app.remote.PropertyPhotoRemote
import app.remote.PropertyRemote
import app.remote.PropertyUploadAgentRemote
import app.remote.PropertyUploadCustomerRemote
import app.remote.PropertyUploadRemote
import java.net.URI

internal fun fixPhotoUrl(url: String): String {
    if (url.isEmpty()) return ""

    val uri = URI(url)
    val path = uri.path.split("/")
    // Splitting "/photo.png" gives ["", "photo.png"], so the last element is the file name; a
    // root-only path yields an empty filename.
    val filename = if (path.size - 1 > 0) path[path.size - 1] else ""

    var hasExtension: Boolean = filename.isNotEmpty() && filename.indexOf(".") != -1

    // URLs whose authority contains maps.googleapis.com count as having an extension, so they are
    // returned without ".jpg" whatever their path looks like.
    if (uri.authority.contains("maps.googleapis.com")) {
        hasExtension = true
    }

    return if (!hasExtension) {
        uri.toString() + ".jpg"
    } else {
        uri.toString()
    }
}

/**
 * Returns "" for null or empty input. For "australia" (any case), a number longer than 9
 * characters that starts with 0 loses that zero, so "0412345678" becomes "412345678". The "+"
 * check looks at the original number. If it has a "+", the possibly trimmed number is returned as
 * is; otherwise the trimmed number and the code from SmsSender.getCountryCode go to
 * PhoneNumbers.withCountryCode.
 */
internal fun formatPhoneNumber(phone: String?, country: String): String {

    return when {

        phone == null -> ""

        phone.isEmpty() -> ""

        else -> {

            val phoneNew = if (country.lowercase() == "australia" &&
                phone.length > 9 &&
                phone.startsWith("0")
            ) {

                phone.substring(1)

            } else {

                phone
            }

            val countryCode = SmsSender.getCountryCode(country)

            if (phone.contains("+")) {

                phoneNew

            } else {

                PhoneNumbers.withCountryCode(countryCode, phoneNew)
            }
        }
    }
}

/**
 * Copies the entity fields by position and passes null as the final argument, so the result
 * carries no photo list.
 */
internal fun remoteFormToDomain(remote: PropertyEntity): PropertyData {
    return PropertyData(
        remote.videoFormId,
        remote.address,
        remote.mlsId,
        remote.city,
        remote.state,
        remote.zip,
        remote.price,
        remote.bedroomsCount,
        remote.bathroomsCount,
        remote.squareFootage,
        remote.lotSize,
        remote.propertyType,
        remote.yearBuilt,
        remote.imgThumbnail,
        remote.description,
        remote.seo,
        null
    )
}

internal fun remoteLocationToDomain(remote: PropertyAddressRemote): PropertyAddressData {
    return PropertyAddressData(
        remote.text,
        remote.street,
        remote.city,
        remote.state
    )
}

/**
 * Null numeric fields become 0, a present thumbnail goes through fixPhotoUrl, seo is set to "",
 * and an empty photo list becomes a new empty ArrayList.
 */
internal fun remoteDraftToDomain(remote: PropertyRemote): PropertyData {
    val photos = remote.photoUrlObjects

    return PropertyData(
        "draft",
        remote.address,
        remote.mlsId,
        remote.city,
        remote.state,
        remote.zip,
        remote.price ?: 0f,
        remote.bedroomsCount ?: 0f,
        remote.bathroomsCount ?: 0f,
        remote.squareFootage ?: 0f,
        remote.lotSize ?: 0f,
        remote.propertyType,
        remote.yearBuilt ?: 0,
        remote.imgThumbnail?.let { fixPhotoUrl(it) },
        remote.description,
        "",
        if (photos.isNotEmpty()) remotePhotosToDomain(photos) as ArrayList<PropertyPhotoData> else ArrayList()
    )
}

/**
 * Only the URL and the caller's position vary; every photo gets the id "draft", false and three
 * zeros.
 */
internal fun remotePhotoToDomain(remote: PropertyPhotoRemote, position: Int): PropertyPhotoData {
    return PropertyPhotoData(
        "draft",
        fixPhotoUrl(remote.url),
        position,
        false,
        0,
        0,
        0
    )
}

/**
 * Elements are converted by their runtime type, and any other type throws a Throwable. The index
 * advances only for photo elements, so [photo, address, photo] gives the two photos positions 0
 * and 1.
 */
internal fun remotePhotosToDomain(remote: ArrayList<*>): ArrayList<*> {
    var index = -1
    return remote.map {
        when (it) {
            is PropertyAddressRemote -> remoteLocationToDomain(it)
            is PropertyRemote -> remoteDraftToDomain(it)
            is PropertyPhotoRemote -> remotePhotoToDomain(it, ++index)
            else -> throw Throwable("Type $remote is not defined in MapperData.remoteToData() function")
        }
    } as ArrayList<*>
}

/**
 * Photos are set after construction; a null photosList leaves the entity's photos null.
 */
internal fun domainToLocalForm(domain: PropertyData): PropertyEntity {
    val result = PropertyEntity(
        domain.videoFormId,
        domain.address,
        domain.mlsId,
        domain.city,
        domain.state,
        domain.zip,
        domain.price,
        domain.bedroomsCount,
        domain.bathroomsCount,
        domain.squareFootage,
        domain.lotSize,
        domain.propertyType,
        domain.yearBuilt,
        domain.imgThumbnail,
        domain.description,
        domain.seo
    )

    result.photos = domain.photosList?.let {
        PhotoMappers.toEntityList(it)
    }

    return result
}

internal fun domainToRemoteAddress(domain: DeviceData): DeviceDataRemote {
    return DeviceDataRemote(
        domain.token,
        domain.type
    )
}

internal fun domainToRemoteLocation(domain: PropertyAddressData): PropertyAddressRemote {
    return PropertyAddressRemote(
        domain.text,
        domain.street,
        domain.city,
        domain.state
    )
}

/**
 * Only address, city and state are copied; every other remote field is sent as null.
 */
internal fun domainToRemoteDraft(domain: PropertyData): PropertyRemote {
    return PropertyRemote(
        domain.address,
        null,
        domain.city,
        domain.state,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
}

/**
 * Optional fields that are empty strings become null, while uuid, email, names and phone pass
 * through unchanged.
 */
internal fun domainToRemoteContact(domain: UserProfileData): PropertyUploadAgentRemote {
    return PropertyUploadAgentRemote(
        domain.uuid,
        domain.email,
        domain.firstName,
        domain.lastName,
        domain.phone,
        domain.middleName?.takeIf { it.isNotEmpty() },
        domain.company?.takeIf { it.isNotEmpty() },
        domain.website?.takeIf { it.isNotEmpty() },
        domain.fax?.takeIf { it.isNotEmpty() },
        domain.mlsId?.takeIf { it.isNotEmpty() }
    )
}

internal fun domainToRemoteMedia(domain: PropertyCustomerInfoData): PropertyUploadCustomerRemote {
    return PropertyUploadCustomerRemote(
        domain.firstName,
        domain.lastName,
        domain.email,
        domain.phone
    )
}

/**
 * Arguments are positional and do not follow the domain field order, so reordering them here
 * changes which remote field receives each value.
 */
internal fun domainToRemoteSummary(domain: PropertyData): PropertyUploadRemote {
    return PropertyUploadRemote(
        domain.address,
        domain.bedroomsCount,
        domain.bathroomsCount,
        domain.city,
        domain.state,
        domain.yearBuilt,
        domain.propertyType,
        domain.squareFootage,
        domain.lotSize,
        domain.price,
        domain.description
    )
}
