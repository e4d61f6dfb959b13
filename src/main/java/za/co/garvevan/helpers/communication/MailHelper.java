package za.co.garvevan.helpers.communication;

import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

import za.co.garvevan.helpers.config.HelpersParameterFactory;

/**
 * Sends mail through the SMTP server of the settings: mail.smtp.host, mail.smtp.port and
 * mail.from. The error recipients are the comma separated list mail.error.recipients.
 */
public class MailHelper
{
	private static final Logger logger = Logger.getLogger(MailHelper.class);

	/**
	 * Mails subject and message as plain text to the error recipients, and to ccRecipients on copy
	 * when that is not null. A mail that can't be sent throws MailingException.
	 */
	public void sendErrorEmailToLDAPErrorRecipients(String subject, String message, List<String> ccRecipients) throws MailingException
	{
		HelpersParameterFactory parameters = HelpersParameterFactory.getInstance();
		String recipients = parameters.getParameter("mail.error.recipients");
		try
		{
			Properties properties = new Properties();
			properties.put("mail.smtp.host", parameters.getParameter("mail.smtp.host"));
			properties.put("mail.smtp.port", parameters.getParameter("mail.smtp.port"));
			Session session = Session.getInstance(properties);
			MimeMessage mail = new MimeMessage(session);
			mail.setFrom(new InternetAddress(parameters.getParameter("mail.from")));
			mail.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
			if (ccRecipients != null)
			{
				for (String cc : ccRecipients)
				{
					mail.addRecipients(Message.RecipientType.CC, InternetAddress.parse(cc));
				}
			}
			mail.setSubject(subject);
			mail.setText(message);
			Transport.send(mail);
			logger.info("Mailed \"" + subject + "\" to " + recipients);
		}
		catch (MessagingException | RuntimeException e)
		{
			throw new MailingException("Could not mail \"" + subject + "\" to " + recipients, e);
		}
	}
}
