/*
 * Declares the storage operations the app's data layer offers over its records: dealers, accounts,
 * forms, photos, vehicles, contacts, attachments, signatures, templates, settings, categories,
 * inspections and e-mail data. Records are addressed either by integer ids (dealer, record, form)
 * or by string keys, and several entities can be looked up either way. Every write operation
 * returns a boolean, and reads return either a single model object or an ArrayList of them.
 */
package app.db;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.model2.Account;
import app.model2.AgentInfo;
import app.model2.Attachment;
import app.model2.ContactInfo;
import app.model2.EmailData;
import app.model2.MergedVideo;
import app.model2.MessageTemplate;
import app.model2.PendingSms;
import app.model2.PictureInPictureSettings;
import app.model2.TempVideo;
import app.model2.TempVoiceOver;
import app.model2.UserAccount;
import app.model2.VideoForm;

public interface DataAccess {
	boolean deleteAccount(String login);

	boolean insertInspection(PendingSms inspection);

	ArrayList<MergedVideo> listCategories();

	Account findAccount(int id);

	boolean deleteForms(ArrayList<Integer> formIds);

	boolean deleteSignatures(ArrayList<Integer> signatureIds);

	boolean deleteSignature(int signatureId);

	ArrayList<MergedVideo> getAllCategories();

	boolean insertPhoto(VideoForm photo);

	boolean deleteVehiclesByKey(String key);

	boolean deleteInspections(String key);

	boolean setFlag(String key, boolean flag);

	ArrayList<VideoForm> getPhotos(int recordId);

	boolean insertCategory(MergedVideo mergedVideo);

	MergedVideo findCategory(String url);

	boolean updateAccount(Account account);

	/**
	 * Overloaded with deleteContactsFor(String) below. This one selects contacts by an integer id
	 * and the other by a string key, so a caller picks the variant by which identifier it holds.
	 */
	boolean deleteContactsFor(int id);

	ArrayList<MergedVideo> getCategories();

	boolean updateVehicleFlag(TempVideo video, boolean withWatermarking, String container);

	boolean insertAttachments(ArrayList<Attachment> attachments);

	boolean updateAttachment(Attachment attachment, String key);

	boolean deleteAttachments(String key);

	boolean updateVehicles(ArrayList<TempVideo> videos);

	boolean saveForm(int dealerId, ContactInfo contactInfo);

	boolean updateForm(int dealerId, ContactInfo contactInfo);

	VideoForm findPhotoByKey(String key);

	boolean updateVehicle(TempVideo video, String key);

	ArrayList<VideoForm> getPhotosFor(int recordId, int dealer);

	ArrayList<PendingSms> getInspections(int recordId);

	boolean updateSignature(PictureInPictureSettings signature);

	boolean insertVehicles(ArrayList<TempVideo> videos);

	ContactInfo findFormByIds(int dealer, int recordId);

	AgentInfo findTemplateByIds(int recordId, int id);

	ArrayList<TempVideo> getVehiclesFor(String key);

	boolean updateTemplate(int dealerId, @NonNull AgentInfo agent);

	boolean savePhoto(VideoForm photo);

	PictureInPictureSettings findSignature(int dealer);

	AgentInfo findTemplateBy(int dealer, String pattern, String key);

	boolean deleteByFormId(String formId);

	boolean insertContacts(ArrayList<TempVoiceOver> contacts);

	boolean deleteContactsFor(String key);

	EmailData findEmailData(String key);

	boolean insertEmailData(EmailData emailData);

	UserAccount findDealer(int dealerId);

	boolean updateContact(TempVoiceOver voiceOver, String key);

	boolean insertDealer(UserAccount dealer);

	boolean hasUnfinishedForm(int dealerId);

	/**
	 * A setting is identified by three integers together: dealer id, type and purpose. saveSetting
	 * takes only the dealer id and the MessageTemplate.
	 */
	MessageTemplate getSetting(int dealerId, int type, int purpose);

	boolean saveSetting(int dealerId, MessageTemplate setting);

	boolean deleteForm(String key);

	ArrayList<Attachment> getAttachments(String key);

	AgentInfo findTemplate(int id);

	ArrayList<TempVoiceOver> getContacts(String key);

	ArrayList<TempVideo> getVehiclesByKey(String key);

	ContactInfo findForm(int dealerId, String filename, String key);

	ArrayList<TempVideo> getVehicles(String key);

	ArrayList<AgentInfo> getTemplates(int dealerId);

	VideoForm findPhoto(int id);

	ArrayList<ContactInfo> getForms(int dealerId);
}
